// Stand-in for the Bukkit API, not the real thing: only what the plug-in and the stand-in server use.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** Values on dotted paths in nested maps, read from and written to a YAML file. */
public class FileConfiguration {
	private Map<String, Object> root = new LinkedHashMap<>();
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private boolean copyDefaults;

	@SuppressWarnings("unchecked")
	public void load(File file) throws IOException {
		try (Reader in = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
			Object data = new Yaml().load(in);
			// A top level that is not a map becomes an empty map here without error, unlike
			// Bukkit's YAML configuration, which throws an InvalidConfigurationException.
			root = data instanceof Map ? (Map<String, Object>) data : new LinkedHashMap<String, Object>();
		}
	}

	/** With copyDefaults, a default is written where the path is missing. */
	public void save(File file) throws IOException {
		if (copyDefaults) {
			for (Map.Entry<String, Object> d : defaults.entrySet()) {
				if (find(d.getKey()) == null) {
					set(d.getKey(), d.getValue());
				}
			}
		}
		file.getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer out = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
			new Yaml(options).dump(root, out);
		}
	}

	@SuppressWarnings("unchecked")
	private Object find(String path) {
		Object node = root;
		for (String key : path.split("\\.")) {
			if (!(node instanceof Map)) {
				return null;
			}
			node = ((Map<String, Object>) node).get(key);
		}
		return node;
	}

	private Object get(String path) {
		Object value = find(path);
		return value != null ? value : defaults.get(path);
	}

	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> node = root;
		for (int i = 0; i < keys.length - 1; i++) {
			Object next = node.get(keys[i]);
			if (!(next instanceof Map)) {
				next = new LinkedHashMap<String, Object>();
				node.put(keys[i], next);
			}
			node = (Map<String, Object>) next;
		}
		node.put(keys[keys.length - 1], value);
	}

	public String getString(String path) {
		Object value = get(path);
		return value != null ? value.toString() : null;
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	/** A new list, empty when the path is missing. */
	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		Object value = get(path);
		if (value instanceof List) {
			for (Object o : (List<?>) value) {
				list.add(String.valueOf(o));
			}
		}
		return list;
	}

	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	public FileConfiguration options() {
		return this;
	}

	public FileConfiguration copyDefaults(boolean copyDefaults) {
		this.copyDefaults = copyDefaults;
		return this;
	}
}
