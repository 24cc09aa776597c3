package app.login;

import core.ValuePair;

import data.DataSet;

import java.util.ArrayList;
import java.util.Objects;

public final class LoginUtils {

    public static void addPair(String key, String value, ArrayList list) {
        list.add(new ValuePair<>(key, value));
    }

    /**
     * 確保回傳值沒有 null
     */
    public static boolean requireBoolean(DataSet.Row row, int index, String errorMessage) {
        // Throws NullPointerException carrying errorMessage when the row has no value at index.
        Boolean value = Objects.requireNonNull(row.getBoolean(index), errorMessage);
        return value;
    }
}
