package app.login;

import core.ValuePair;

import data.DataSet;

import java.util.ArrayList;

public final class LoginUtils {

    public static void addPair(String key, String value, ArrayList list) {
        list.add(new ValuePair<>(key, value));
    }

    /**
     * 確保回傳值沒有 null
     */
    public static boolean requireBoolean(DataSet.Row row, int index, String errorMessage) {
        // Unboxing throws NullPointerException when the row has no value at index.
        Boolean value = row.getBoolean(index);
        return value;
    }
}
