/*
 * Plays several unrelated roles through the same two Object fields, field and cache, whose meaning
 * depends on how the instance was built. As a splitter, cache holds the n1_2 that splitToList
 * iterates with. From bind, field is the root layout and cache is the progress bar. As a
 * Reed-Solomon encoder, field is the field object and cache is a growing list of generator
 * polynomials. For the dispatch methods, field is the callback and cache is the action string.
 * Methods cast the fields to the type their role needs, so most methods called on an instance
 * built for another role throw ClassCastException.
 */
package login.ui;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import cg.me_2;
import cg.n1_2;
import cg.o1_2;
import cg.pc_2;
import cg.y9_2;

import com.privovio.shaogaoinvoice.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import uf.dc0;
import uf.kq0;
import uf.s70;
import uf.sx;
import uf.uf2;

public class ProgressBinding implements kq0 {
    public final Object field;

    public final Object cache;

    public ProgressBinding(n1_2 n1Var) {
        this(y9_2.A, n1Var);
    }

    public static ProgressBinding ofDelimiter(String separator) {
        // reading the field makes sure me_2 is initialized first
        int unused = me_2.a;
        // The check below throws IllegalArgumentException for any pattern that matches the empty
        // string. The character class [.-] needs exactly one character, so it passes.
        pc_2 pattern = new pc_2(Pattern.compile("[.-]"));
        Matcher matcher = pattern.A.matcher("");
        Objects.requireNonNull(matcher);
        if (matcher.matches()) {
            throw new IllegalArgumentException(o1_2.a("The pattern may not match the empty string: %s", pattern));
        }
        return new ProgressBinding(new w2.a_2(pattern, 7));
    }

    public ProgressBinding(Object field, Object cache) {
        this.field = field;
        this.cache = cache;
    }

    public static ProgressBinding bind(View rootView) {
        int id = R.id.progressBar;
        // A missing progressBar id throws NullPointerException naming the resource. The root must
        // be a ConstraintLayout, or the cast throws.
        ProgressBar progressBar = (ProgressBar) e.a_2.e(rootView, R.id.progressBar);
        if (progressBar == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ProgressBinding((ConstraintLayout) rootView, progressBar);
    }

    public ProgressBinding(el.a_2 gf) {
        field = gf;
        // Seeds the cache with the degree-0 generator {1}, so index k of the list holds the
        // generator for degree k.
        cache = new ArrayList<>();
        ((List) cache).add(new el.b_2(gf, new int[]{1}));
    }

    public el.b_2 getGeneratorPolynomial(int degree) {
        // Builds missing generators lazily and caches them. For example, asking for degree 4 with
        // only {1} cached computes degrees 1 to 4, each by multiplying the previous one by the
        // two-term factor {1, gf.a[size - 1 + gf.f]}. Later calls for degree 4 or lower only read
        // the list.
        if (degree >= ((List) cache).size()) {
            el.b_2 last = (el.b_2) ((List) cache).get(((List) cache).size() - 1);
            for (int size = ((List) cache).size(); size <= degree; size++) {
                el.a_2 gf = (el.a_2) field;
                int exponentIndex = size - 1 + gf.f;
                el.b_2 factor = new el.b_2(gf, new int[]{1, gf.a[exponentIndex]});
                if (!last.a.equals(gf)) {
                    throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
                }
                // 多项式相乘
                if (!last.d() && !factor.d()) {
                    int[] left = last.b;
                    int leftLength = left.length;
                    int[] right = factor.b;
                    int rightLength = right.length;
                    // Schoolbook multiplication: a product of lengths m and n has m + n - 1
                    // coefficients. Each coefficient is the XOR of the field products landing on
                    // the same index, since XOR is addition in this field.
                    int[] product = new int[leftLength + rightLength - 1];
                    for (int i = 0; i < leftLength; i++) {
                        int leftCoeff = left[i];
                        for (int j = 0; j < rightLength; j++) {
                            int index = i + j;
                            int current = product[index];
                            product[index] = last.a.a(leftCoeff, right[j]) ^ current;
                        }
                    }
                    last = new el.b_2(last.a, product);
                } else {
                    // When either operand's d() is true, the product is taken as the field's c
                    // polynomial instead.
                    last = last.a.c;
                }
                ((List) cache).add(last);
            }
        }
        return (el.b_2) ((List) cache).get(degree);
    }

    /**
     * Computes Reed-Solomon check symbols for the data symbols of {@code message} and writes
     * them into its last {@code twoS} entries.
     *
     * @param message data symbols followed by room for the check symbols
     * @param twoS    number of check symbols; must be less than the length of {@code message}
     */
    public void encode(int[] message, int twoS) {
        // Example: a 10-entry message with twoS 4 has 6 data symbols in entries 0-5 and receives
        // check symbols in entries 6-9. A twoS of 0, or one at least the message length, is
        // rejected.
        if (twoS == 0) {
            throw new IllegalArgumentException("No error correction bytes");
        }
        int dataBytes = message.length - twoS;
        if (dataBytes <= 0) {
            throw new IllegalArgumentException("No data bytes provided");
        }

        // 计算生成多项式
        el.b_2 generator = getGeneratorPolynomial(twoS);

        // 创建数据多项式
        int[] dataCoefficients = new int[dataBytes];
        System.arraycopy(message, 0, dataCoefficients, 0, dataBytes);
        el.b_2 info = new el.b_2((el.a_2) field, dataCoefficients);
        info = info.e(twoS, 1); // 乘以 x^twoS

        if (!info.a.equals(generator.a)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        if (generator.d()) {
            throw new IllegalArgumentException("Divide by 0");
        }

        // 手动执行多项式除法并获取余数
        el.b_2 quotient = info.a.c;
        int leadingCoeff = generator.b(generator.c());
        el.a_2 gf = info.a;
        Objects.requireNonNull(gf);
        if (leadingCoeff == 0) {
            throw new ArithmeticException();
        }
        // The scale factor used on every step depends only on the generator's leading coefficient,
        // so it is derived once from the field's tables before the loop.
        int inverseLeading = gf.a[gf.d - gf.b[leadingCoeff] - 1];
        el.b_2 remainder = info;
        // Each pass cancels the remainder's top term by adding a shifted, scaled copy of the
        // generator. This lowers the remainder's degree until it is below the generator's or the
        // remainder is zero.
        while (remainder.c() >= generator.c() && !remainder.d()) {
            // 计算除项的系数
            int degreeDiff = remainder.c() - generator.c();
            int scale = info.a.a(remainder.b(remainder.c()), inverseLeading);
            el.b_2 divisor = generator.e(degreeDiff, scale);

            el.a_2 termField = info.a;
            Objects.requireNonNull(termField);
            if (degreeDiff < 0) {
                throw new IllegalArgumentException();
            }
            el.b_2 monomial;
            if (scale == 0) {
                monomial = termField.c;
            } else {
                int[] monomialCoeff = new int[degreeDiff + 1];
                monomialCoeff[0] = scale;
                monomial = new el.b_2(termField, monomialCoeff);
            }

            // 更新商和余数
            quotient = quotient.a(monomial);
            remainder = remainder.a(divisor);
        }

        // 写入结果到 message
        int[] remainderCoeff = (new el.b_2[]{quotient, remainder})[1].b;
        // The remainder can be shorter than twoS when its top coefficients are zero. For example,
        // twoS 4 with a 3-coefficient remainder writes 0 at entry 6 and the remainder into entries
        // 7-9, keeping the check symbols right-aligned.
        int lengthDiff = twoS - remainderCoeff.length;

        // 填充奇偶校验字节
        for (int i = 0; i < lengthDiff; i++) {
            message[dataBytes + i] = 0; // 用0填充余数部分
        }
        System.arraycopy(remainderCoeff, 0, message, dataBytes + lengthDiff, remainderCoeff.length);
    }

    /**
     * Returns a {@code List} containing the strings from the provided {@code CharSequence} when
     * this splitter is applied to it.
     */
    public List splitToList(CharSequence sequence) {
        Objects.requireNonNull(sequence);

        // cache must be an n1_2. Its iterator yields the pieces, which are copied here into a list
        // that callers cannot modify.
        Iterator splittingIterator = ((n1_2) cache).o(this, sequence);

        List<String> result = new ArrayList<>();
        while (splittingIterator.hasNext()) {
            result.add((String) splittingIterator.next());
        }

        return Collections.unmodifiableList(result);
    }

    @Override
    public void d_5(Object obj) {
        // Only casts the argument, so a non-uf2 value throws ClassCastException and nothing else
        // happens.
        uf2 unused = (uf2) obj;
    }

    /**
     * Sends onError with the message and the cache as the action. Unlike the other dispatch
     * methods, it skips a null callback. A JSONException is logged through s70.e rather than
     * thrown.
     */
    public void dispatchError(String errorMessage) {
        final String eventName = "onError";
        JSONObject data;
        try {
            data = new JSONObject()
                    .put("message", errorMessage)
                    .put("action", (String) cache);

            sx callback = (dc0) field;
            if (callback != null) {
                callback.b(eventName, data);
            }
        } catch (JSONException e) {
            final String errorMessage2 = "Error occurred while dispatching error event.";
            s70.e(errorMessage2, e);
        }
    }

    /**
     * field must be a non-null dc0 here. A NaN or infinite density makes JSONObject.put throw
     * JSONException; the error is logged and the event is not sent.
     */
    public void dispatchScreenInfo(int width, int height, int maxSizeWidth, int maxSizeHeight, float density, int rotation) {
        final String eventName = "onScreenInfoChanged";
        JSONObject data;
        try {
            data = new JSONObject()
                    .put("width", width)
                    .put("height", height)
                    .put("maxSizeWidth", maxSizeWidth)
                    .put("maxSizeHeight", maxSizeHeight)
                    .put("density", density)
                    .put("rotation", rotation);
            dc0 callback = (dc0) field;
            callback.b(eventName, data);
        } catch (JSONException e) {
            final String errorMessage2 = "Error occurred while obtaining screen information.";
            s70.e(errorMessage2, e);
        }
    }

    /**
     * Sends x, y, width and height as one onSizeChanged event; field must be a non-null dc0.
     */
    public void dispatchSizeChanged(int x, int y, int width, int height) {
        final String eventName = "onSizeChanged";
        JSONObject data;
        try {
            data = new JSONObject()
                    .put("x", x)
                    .put("y", y)
                    .put("width", width)
                    .put("height", height);
            dc0 callback = (dc0) field;
            callback.b(eventName, data);
        } catch (JSONException e) {
            final String errorMessage2 = "Error occurred while dispatching size change.";
            s70.e(errorMessage2, e);
        }
    }

    /**
     * Sends the given string under the key state; field must be a non-null dc0.
     */
    public void dispatchStateChanged(String str) {
        final String eventName = "onStateChanged";
        JSONObject data;
        try {
            data = new JSONObject()
                    .put("state", str);
            dc0 callback = (dc0) field;
            callback.b(eventName, data);
        } catch (JSONException e) {
            final String errorMessage2 = "Error occurred while dispatching state change.";
            s70.e(errorMessage2, e);
        }
    }
}
