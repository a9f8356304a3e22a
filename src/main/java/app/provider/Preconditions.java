package app.provider;

import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.LinkedTreeMap;

/**
 * Also serves as the Gson constructor that creates LinkedTreeMap instances.
 */
public final class Preconditions implements ObjectConstructor {
  public static void checkArgument(boolean z, String message, Object... objArr) {
    if (!z) {
      // Throws IllegalStateException, not IllegalArgumentException, and formats the message only
      // when the check fails.
      throw new IllegalStateException(String.format(message, objArr));
    }
  }

  @Override // com.google.gson.internal.ObjectConstructor
  public Object construct() {
    return new LinkedTreeMap<>();
  }
}
