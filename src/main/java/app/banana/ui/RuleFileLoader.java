package app.banana.ui;

import android.database.Cursor;
import android.os.Bundle;

import androidx.fragment.app.l0_2;

import kotlin.jvm.internal.Intrinsics;

import fe.u_2;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One callback object serves three interfaces, and each method casts target to a different type: a
 * message store, a GrowthFragment, or a list of slaves. Only the method that matches the target's
 * type can be called.
 */
public final class RuleFileLoader implements l0_2, bd.i_2.a_2, u_2.b_2 {
    public final Object target;

    public RuleFileLoader(Object target) {
        this.target = target;
    }

    @Override
    public Object a(Object arg) {
        // Every cursor row is read as (int id, name) and reported to the store with
        // MAX_RETRIES_REACHED. An empty cursor reports nothing.
        u_2 messageStore = (u_2) this.target;
        Cursor cursor = (Cursor) arg;
        Objects.requireNonNull(messageStore);
        while (cursor.moveToNext()) {
            int id = cursor.getInt(0);
            String name = cursor.getString(1);
            messageStore.f(id, be.c_2.a_2.MAX_RETRIES_REACHED, name);
        }
        return null;
    }

    @Override
    public void b(String requestKey, Bundle bundle) {
        // The request key and bundle are only checked, never read. The result just starts
        // FragmentResultBlock from the view model.
        GrowthFragment fragment = (GrowthFragment) this.target;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(requestKey, "$noName_0");
        Intrinsics.checkNotNullParameter(bundle, "$noName_1");
        GrowthViewModel viewModel = fragment.getViewModel();
        Objects.requireNonNull(viewModel);
        al.k_2.f(androidx.activity.k_2.l(viewModel), null, 0, new FragmentResultBlock(viewModel, null), 3, null);
    }

    /**
     * Reads the weights file, builds a model from it and hands each slave its rule file,
     * downloading the rule file first when it is missing.
     */
    @Override
    public void c(File file) {
        List slaves = (List) this.target;
        Intrinsics.checkNotNullParameter(slaves, "$slaves");
        Intrinsics.checkNotNullParameter(file, "file");
        // weights stays null unless the whole file parses, and everything after the parse is
        // skipped in that case.
        HashMap weights = null;
        // The parse is skipped when md.a_2.b returns true for cd.i_2. Exceptions are swallowed,
        // and other throwables go to md.a_2.a.
        if (!md.a_2.b(cd.i_2.class)) {
            try {
                FileInputStream fileInputStream = new FileInputStream(file);
                // available() is taken as the file length, and the whole file is read into one
                // buffer of that size.
                int available = fileInputStream.available();
                DataInputStream dataInputStream = new DataInputStream(fileInputStream);
                byte[] bytes = new byte[available];
                dataInputStream.readFully(bytes);
                dataInputStream.close();
                // A little-endian header length, then a JSON table of tensor shapes, then the float data.
                if (available >= 4) {
                    ByteBuffer header = ByteBuffer.wrap(bytes, 0, 4);
                    header.order(ByteOrder.LITTLE_ENDIAN);
                    int headerLength = header.getInt();
                    // Tensor data starts right after the header. For example, headerLength 20 puts
                    // the first float at byte 24.
                    int offset = headerLength + 4;
                    if (available >= offset) {
                        String json = new String(bytes, 4, headerLength, qo.a_2.b);
                        JSONObject jsonObject = new JSONObject(json);
                        JSONArray names = jsonObject.names();
                        int length = names.length();
                        String[] keys = new String[length];
                        int nameIndex = 0;
                        int lastName = length - 1;
                        if (lastName >= 0) {
                            while (true) {
                                int nextName = nameIndex + 1;
                                keys[nameIndex] = names.getString(nameIndex);
                                if (nextName > lastName) {
                                    break;
                                }
                                nameIndex = nextName;
                            }
                        }
                        // Tensors are read back to back in the key order left after this call, so
                        // that order must match the file's layout.
                        ql.h_2.e0(keys);
                        HashMap parsed = new HashMap();
                        boolean complete = true;
                        int keyIndex = 0;
                        while (keyIndex < length) {
                            String key = keys[keyIndex];
                            keyIndex++;
                            if (key != null) {
                                JSONArray shapeArray = jsonObject.getJSONArray(key);
                                int[] shape = new int[shapeArray.length()];
                                int dimension = 0;
                                // The element count is the product of the dimensions. Shape [2,3]
                                // gives 6 floats, 24 bytes. An empty shape gives 1.
                                int size = 1;
                                int lastDimension = shape.length - 1;
                                if (lastDimension >= 0) {
                                    while (true) {
                                        int nextDimension = dimension + 1;
                                        shape[dimension] = shapeArray.getInt(dimension);
                                        size *= shape[dimension];
                                        if (nextDimension > lastDimension) {
                                            break;
                                        }
                                        dimension = nextDimension;
                                    }
                                }
                                int byteCount = size * 4;
                                int end = offset + byteCount;
                                // If one tensor runs past the end of the file, the whole table is
                                // dropped.
                                if (end > available) {
                                    complete = false;
                                    break;
                                }
                                ByteBuffer data = ByteBuffer.wrap(bytes, offset, byteCount);
                                data.order(ByteOrder.LITTLE_ENDIAN);
                                cd.a_2 tensor = new cd.a_2(shape);
                                data.asFloatBuffer().get(tensor.c, 0, size);
                                parsed.put(key, tensor);
                                offset = end;
                            }
                        }
                        if (complete) {
                            weights = parsed;
                        }
                    }
                }
            } catch (Exception unused) {
            } catch (Throwable throwable) {
                md.a_2.a(throwable, cd.i_2.class);
            }
        }
        if (weights != null) {
            // Keys found in the mapping are renamed. A key that maps to null voids the whole set,
            // and no model is built.
            HashMap renamedWeights = new HashMap();
            Map<String, String> mapping;
            if (!md.a_2.b(cd.b_2.class)) {
                try {
                    mapping = cd.b_2.n;
                } catch (Throwable throwable) {
                    md.a_2.a(throwable, cd.b_2.class);
                    mapping = null;
                }
            } else {
                mapping = null;
            }
            for (Map.Entry entry : (Set<Map.Entry>) weights.entrySet()) {
                String key = (String) entry.getKey();
                if (mapping.containsKey(entry.getKey())) {
                    key = mapping.get(entry.getKey());
                    if (key == null) {
                        renamedWeights = null;
                        break;
                    }
                }
                renamedWeights.put(key, entry.getValue());
            }
            cd.b_2 model = null;
            if (renamedWeights != null) {
                try {
                    // If construction throws, model stays null and no slave gets a rule file.
                    model = new cd.b_2(renamedWeights, null);
                } catch (Exception unused2) {
                }
            }
            if (model != null) {
                for (cd.f_2.b_2 slave : (List<cd.f_2.b_2>) slaves) {
                    // The rule file is named "<a>_<d>_rule" inside cd.i_2.d().
                    String ruleFileName = slave.a + "_" + slave.d + "_rule";
                    String ruleUri = slave.c;
                    cd.g_2 callback = new cd.g_2(slave, model);
                    File ruleFile = new File(cd.i_2.d(), ruleFileName);
                    // With no URI, or a file already on disk, the callback runs at once, even if
                    // the file is absent. Otherwise it runs once the download finishes.
                    if (ruleUri == null || ruleFile.exists()) {
                        callback.c(ruleFile);
                    } else {
                        new bd.i_2(ruleUri, ruleFile, callback).execute(new String[0]);
                    }
                }
            }
        }
    }
}
