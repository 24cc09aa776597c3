/*
 * Static helpers for enum values encoded as ints, where 0 stands for an absent value and codes
 * from 1 upward map to fixed names.
 */
package app.camera.option;

import checks.NullChecks;
import enums.EnumHelper;

public final class EnumStrings {
  public static int[] getSupportedModes() {
    return EnumHelper.values(3);
  }

  public static void checkNotNull(final int checkNotNull, final String name) {
    // Zero is treated as null; the message is built from the parameter name and the stack trace is
    // trimmed before throwing.
    if (checkNotNull == 0) {
      final NullPointerException ex = new NullPointerException(NullChecks.parameterMessage(name));
      NullChecks.trimStackTrace(ex, NullChecks.class.getName());
      throw ex;
    }
  }

  public static String toViewabilityString(final int viewability) {
    switch (viewability) {
      case 1: {
        return "beginToRender";
      }
      case 2: {
        return "definedByJavascript";
      }
      case 3: {
        return "onePixel";
      }
      case 4: {
        return "unspecified";
      }
    }
    // Codes outside 1 to 4 end in a NullPointerException from throwing null.
    throw null;
  }

  public static String toFocusStateString(final int focusState) {
    switch (focusState) {
      case 1: {
        return "UNKNOWN";
      }
      case 2: {
        return "INACTIVE";
      }
      case 3: {
        return "SEARCHING";
      }
      case 4: {
        return "FLASH_REQUIRED";
      }
      case 5: {
        return "CONVERGED";
      }
      case 6: {
        return "LOCKED";
      }
      // An unknown code here returns the string "null" instead of throwing.
      default: {
        return "null";
      }
    }
  }
}
