// Stand-in for the Adobe AIR runtime's Java API: an ActionScript value, a string, a boolean, null or a
// plain Object with properties.
package com.adobe.fre;

import java.util.LinkedHashMap;
import java.util.Map;

public class FREObject {
	private final Object value;
	private final Map<String, FREObject> properties;

	private FREObject(Object value, Map<String, FREObject> properties) {
		this.value = value;
		this.properties = properties;
	}

	public static FREObject newObject(String value) throws FREWrongThreadException {
		return new FREObject(value, null);
	}

	public static FREObject newObject(boolean value) throws FREWrongThreadException {
		return new FREObject(value, null);
	}

	/**
	 * Only "Object" is accepted here, whereas the AIR runtime can construct any named ActionScript
	 * class.
	 */
	public static FREObject newObject(String className, FREObject[] constructorArgs) throws FREWrongThreadException {
		if (!"Object".equals(className)) {
			throw new IllegalArgumentException("unknown class " + className);
		}
		return new FREObject(null, new LinkedHashMap<String, FREObject>());
	}

	public String getAsString() {
		if (!(value instanceof String)) {
			throw new IllegalStateException("not a String: " + this);
		}
		return (String) value;
	}

	public void setProperty(String name, FREObject propertyValue) {
		if (properties == null) {
			throw new IllegalStateException("not an Object: " + this);
		}
		properties.put(name, propertyValue);
	}

	public FREObject getProperty(String name) {
		return properties == null ? null : properties.get(name);
	}

	@Override
	public String toString() {
		return properties != null ? properties.toString() : String.valueOf(value);
	}
}
