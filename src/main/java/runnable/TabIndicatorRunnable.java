package runnable;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;

import app.login.ui.ForgotPasswordFragment;
import databinding.ForgotPasswordBinding;
import style.ForgotPasswordStyle;
import theme.ThemeColors;

/**
 * Posted by the page's style set-up, which runs before the tabs are added: once they are, each
 * tab's title takes the style's font and its selected or unselected colour.
 * kind is the id the merged lambda carried; this runnable has one job.
 */
public final class TabIndicatorRunnable implements Runnable {
    public final ForgotPasswordFragment fragment;
    public final ForgotPasswordStyle style;
    public final int kind;

    public TabIndicatorRunnable(ForgotPasswordFragment fragment, ForgotPasswordStyle style, int kind) {
        this.fragment = fragment;
        this.style = style;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ForgotPasswordBinding binding = fragment.binding;
        // The page may be gone by the time this runs.
        if (binding == null || fragment.getContext() == null) {
            return;
        }
        TabLayout tabLayout = binding.tabLayout;
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            TextView title = tab == null || tab.getCustomView() == null ? null : tab.getCustomView().findViewById(android.R.id.text1);
            if (title == null) {
                continue;
            }
            int color = tab.isSelected() ? style.getSelectedTabTextColor() : style.getUnselectedTabTextColor();
            title.setTextColor(ContextCompat.getColor(fragment.requireContext(), color));
            ThemeColors.applyFont(fragment.getResources(), fragment.requireContext(), title, style.getFontFamily(), style.getFontStyle());
        }
    }
}
