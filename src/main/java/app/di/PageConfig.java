/*
 * Immutable AutoValue record of a page's name, duration, timestamp, mode, limit and string extras.
 * Typed readers cover the extras, and toBuilder copies an instance into a builder.
 */
package app.di;

import com.google.auto.value.AutoValue;

import java.util.HashMap;
import java.util.Map;

@AutoValue
public abstract class PageConfig {

	public abstract String getName();

	public abstract long getDuration();

	public abstract long getTimestamp();

	public abstract Map<String, String> getExtras();

	public abstract PageMode getMode();

	public abstract Integer getLimit();

	public final String getOrEmpty(String name) {
		String string = getExtras().get(name);
		return (string == null) ? "" : string;
	}

	public final int getInt(String name) {
		String string = getExtras().get(name);
		// A missing key reads as 0; otherwise Integer.valueOf parses the value, so "12" gives 12
		// and "1.5" throws NumberFormatException.
		return (string == null) ? 0 : Integer.valueOf(string);
	}

	/**
	 * Returns a builder prefilled with the values of this {@link PageConfig}.
	 */
	public Builder toBuilder() {
		AutoValue_PageConfig.Builder builder = new AutoValue_PageConfig.Builder();
		builder.setName(getName());
		builder.limit = getLimit();
		builder.setMode(getMode());
		builder.setTimestamp(getTimestamp());
		builder.setDuration(getDuration());
		// Extras are copied into a new HashMap, so put on this builder leaves the source config's
		// map unchanged.
		builder.extras = new HashMap<>(getExtras());
		return builder;
	}

	/** Builder for {@link PageConfig}. */
	@AutoValue.Builder
	public abstract static class Builder {
		/**
		 * Writes into the builder's extras map, which must already be set, as toBuilder does,
		 * before put is called.
		 */
		public final Builder put(String name, String value) {
			getExtras().put(name, value);
			return this;
		}

		public abstract Map<String, String> getExtras();

		/**
		 * Create a {@link PageConfig} from this builder.
		 */
		public abstract PageConfig build();
	}
}
