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
	public abstract long duration();

	@AutoValue.Builder
	public abstract static class Builder {}
}
