/*
 * LiveData observer that redraws the home screen's piece counter and level message on each emitted
 * Integer, taking the level from the shared HomeViewModel rather than from the emission. The
 * emitted value is used as the number of pieces still missing for the next style. Levels 2, 5, 7,
 * 9, 12 and 20 hide the counter and show a dedicated unlock or completion message instead.
 */
package app.home;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.privovio.shaogaoinvoice.R;

import zenlerex.ZenleRex;
import mapper.BananaStyleMapper;

public final class LevelTextObserver implements Observer {
    public final HomeViewModel state;
    public final HomeFragment fragment;
    public LevelTextObserver(HomeViewModel state, HomeFragment fragment) {
        this.state = state;
        this.fragment = fragment;
    }


    @Override
    public final void onChanged(Object t) {
        // Emissions must be Integers; the cast has no fallback for other types.
        Integer it = (Integer) t;
        // The counter describes progress toward the next level's style, so its piece total comes
        // from level + 1.
        ZenleRex nextStyle = BananaStyleMapper.styleOf(state.level + 1);
        TextView pieceText = fragment.getBinding().pieceText;
        int level = state.level;
        // 這些等級不顯示碎片數量
        if (level != 2 && level != 5 && level != 7 && level != 9 && level != 12 && level != 20) {
            pieceText.setVisibility(View.VISIBLE);
            Object[] args = new Object[1];
            int total = BananaStyleMapper.pieceCount(nextStyle);
            // Shows collected over total: with a total of 10 and it = 3 missing, the text reads
            // 7/10.
            args[0] = (total - it.intValue()) + "/" + BananaStyleMapper.pieceCount(nextStyle);
            pieceText.setText(fragment.getString(R.string.piece, args));
        } else {
            pieceText.setVisibility(View.GONE);
        }
        TextView levelMessage = fragment.getBinding().levelMessage;
        String message;
        switch (state.level) {
            case 2:
                message = fragment.getString(R.string.share_to_ig_unlock_role);
                break;
            case 5:
                message = fragment.getString(R.string.encourage_us_to_unlock_role);
                break;
            case 7:
                message = fragment.getString(R.string.share_to_fb_unlock_role);
                break;
            case 9:
                message = fragment.getString(R.string.share_to_line_unlock_role);
                break;
            case 12:
                message = fragment.getString(R.string.share_to_ig_unlock_role);
                break;
            case 20:
                message = fragment.getString(R.string.all_pass);
                break;
            default:
                // Ordinary levels format the emitted count into the level-up message.
                message = fragment.getString(R.string.frag_home_tv_lv_up_msg, it);
                break;
        }
        levelMessage.setText(message);
    }
}
