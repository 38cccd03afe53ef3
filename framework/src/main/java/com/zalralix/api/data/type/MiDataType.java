package com.zalralix.api.data.type;

/**
 * The type of a data value; its string form names the type and its parameters.
 */
public interface MiDataType {
}
