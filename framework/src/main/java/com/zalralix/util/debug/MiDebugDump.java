package com.zalralix.util.debug;

/**
 * Text describing a part of the running client, for diagnosis.
 */
public interface MiDebugDump {
	public String getDebugDump(String indentation, String indentationDelta, int indentationLevel);
}
