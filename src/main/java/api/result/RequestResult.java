/*
 * Immutable AutoValue record of one request's outcome: a header reference, a boxed code, start and
 * end times, a state, a raw payload, a message and a duration, assembled through the nested
 * Builder.
 */
package api.result;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class RequestResult {

	// Getters
	public abstract ChallengeFunctionRef header();
	public abstract  Integer code();
	public abstract long startTime();
	public abstract long endTime();

	public abstract SectionState status();
	public abstract byte[] payload();

	public abstract String message();
	/**
	 * Stored as its own property; nothing here derives it from endTime and startTime, so the two
	 * can disagree.
	 */
	public abstract long duration();

	@AutoValue.Builder
	public abstract static class Builder {
		public abstract Builder header(ChallengeFunctionRef header);
		public abstract Builder code(Integer code);
		public abstract Builder startTime(long startTime);
		public abstract Builder endTime(long endTime);
		public abstract Builder status(SectionState status);
		public abstract Builder payload(byte[] payload);
		public abstract Builder message(String message);
		public abstract Builder duration(long duration);
		/**
		 * AutoValue's generated build() throws IllegalStateException if any property was never
		 * set, and these reference setters reject null.
		 */
		public abstract RequestResult build();
	}
}
