package com.zalralix.api.data.datavalue;

/**
 * Base of the values that expressions work on.
 */
public abstract class McDataValue {
}
