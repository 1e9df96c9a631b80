/*
 * Keeps settings as nested maps that are loaded from and dumped to YAML.
 */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for the Bukkit server API: a plugin's settings, kept as YAML; a dot in a path goes one section down. */
public class FileConfiguration {
	private Map<String, Object> root = new LinkedHashMap<String, Object>();

	public static FileConfiguration loadConfiguration(File file) throws IOException {
		FileConfiguration config = new FileConfiguration();
		if (file.exists()) {
			try (InputStream in = new FileInputStream(file)) {
				Map<String, Object> loaded = new Yaml().load(in);
				if (loaded != null) {
					config.root = loaded;
				}
			}
		}
		return config;
	}

	public void save(File file) throws IOException {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		try (Writer out = new OutputStreamWriter(new FileOutputStream(file), "UTF-8")) {
			new Yaml(options).dump(root, out);
		}
	}

	/**
	 * A null value is stored as an entry here, where Bukkit removes the key; reads give null
	 * either way.
	 */
	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		Map<String, Object> section = root;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++) {
			if (!(section.get(keys[i]) instanceof Map)) {
				section.put(keys[i], new LinkedHashMap<String, Object>());
			}
			section = (Map<String, Object>) section.get(keys[i]);
		}
		section.put(keys[keys.length - 1], value);
	}

	private Object get(String path) {
		Object value = root;
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public boolean contains(String path) {
		return get(path) != null;
	}
}
