package com.zalralix.util.debug;

public final class McDebugFormattingUtil {

	private McDebugFormattingUtil() {
	}

	/**
	 * Writes indented lines of a debug dump.
	 */
	public interface MiDebugStringWriter extends AutoCloseable {

		public void appendLine(String line);

		/**
		 * A writer one level deeper that writes into the same text.
		 */
		public MiDebugStringWriter indent();

		@Override
		public void close();
	}

	/**
	 * Each line starts with the indentation followed by the delta once per level.
	 */
	public static final class McDebugStringWriter implements MiDebugStringWriter {

		private final StringBuilder text;
		private final String indentation;
		private final String indentationDelta;
		private final int indentationLevel;

		public McDebugStringWriter(final String indentation, final String indentationDelta, final int indentationLevel) {
			this(new StringBuilder(), indentation, indentationDelta, indentationLevel);
		}

		private McDebugStringWriter(final StringBuilder text, final String indentation, final String indentationDelta, final int indentationLevel) {
			this.text = text;
			this.indentation = indentation;
			this.indentationDelta = indentationDelta;
			this.indentationLevel = indentationLevel;
		}

		@Override
		public void appendLine(final String line) {
			this.text.append(this.indentation);
			for (int i = 0; i < this.indentationLevel; i++) {
				this.text.append(this.indentationDelta);
			}
			this.text.append(line).append(System.lineSeparator());
		}

		@Override
		public MiDebugStringWriter indent() {
			return new McDebugStringWriter(this.text, this.indentation, this.indentationDelta, this.indentationLevel + 1);
		}

		@Override
		public void close() {
			// the text lives in memory, there is nothing to release
		}

		@Override
		public String toString() {
			return this.text.toString();
		}
	}
}
