package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

/** Stand-in for the Bukkit server API: keeps the loaded plugins and hands each event to the listeners' handlers. */
public class PluginManager {
	private final Map<String, Plugin> plugins = new HashMap<String, Plugin>();
	private final List<Object[]> handlers = new ArrayList<Object[]>();

	public void enablePlugin(Plugin plugin) {
		plugins.put(plugin.getName(), plugin);
		plugin.onEnable();
	}

	public Plugin getPlugin(String name) {
		return plugins.get(name);
	}

	// Binds each @EventHandler method whose one parameter is an event, and skips the others
	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1
					&& Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
				handlers.add(new Object[] { listener, method });
			}
		}
	}

	public void callEvent(Event event) {
		for (Object[] handler : handlers) {
			Method method = (Method) handler[1];
			if (method.getParameterTypes()[0].isInstance(event)) {
				try {
					method.invoke(handler[0], event);
				} catch (IllegalAccessException | InvocationTargetException e) {
					// A handler's failure is thrown here; Bukkit logs it and calls the rest.
					throw new RuntimeException("Could not pass " + event.getClass().getSimpleName() + " to " + method, e);
				}
			}
		}
	}
}
