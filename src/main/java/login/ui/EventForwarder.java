/*
 * Routes media events for one source to listeners that match the event's window and period, and
 * rebuilds the cached listeners when the target changes. Each event method first calls
 * prepareEvent and forwards to the media listener only if that returns true. A second constructor
 * puts four layout views into the same Object fields. An instance built that way must not receive
 * events, because the casts in prepareEvent and the event methods would fail.
 */
package login.ui;

import android.util.Pair;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import java.io.IOException;

import uf.bf2;
import uf.df2;
import uf.g51;
import uf.gk2;
import uf.ki2;
import uf.li2;
import uf.lk2;
import uf.pk2;
import uf.uk2;
import uf.vk2;

public final class EventForwarder implements vk2, li2  {
    public final Object mediaSource;
    public final Object timeline;
    public Object mediaListener;
    public Object drmListener;

    public EventForwarder(df2 mediaSource, bf2 timeline) {
        this.mediaSource = mediaSource;
        // The listeners start as the source's current f and g objects; prepareEvent replaces them
        // when the index or id changes.
        this.mediaListener = mediaSource.f;
        this.drmListener = mediaSource.g;
        this.timeline = timeline;
    }

    @Override
    public final void a(int windowIndex, pk2 periodId, lk2 mediaData) {
        if (prepareEvent(windowIndex, periodId)) {
            ((uk2) this.mediaListener).b(mediaData);
        }
    }

    @Override
    public final void b(int windowIndex, pk2 periodId, lk2 loadInfo, lk2 mediaData, IOException error, boolean canceled) {
        if (prepareEvent(windowIndex, periodId)) {
            ((uk2) this.mediaListener).e(loadInfo, mediaData, error, canceled);
        }
    }

    @Override
    public final void c(int windowIndex, pk2 periodId, gk2 loadInfo, lk2 mediaData) {
        if (prepareEvent(windowIndex, periodId)) {
            ((uk2) this.mediaListener).d(loadInfo, mediaData);
        }
    }

    @Override
    public final void d(int windowIndex, pk2 periodId, gk2 loadInfo, lk2 mediaData) {
        if (prepareEvent(windowIndex, periodId)) {
            ((uk2) this.mediaListener).c(loadInfo, mediaData);
        }
    }

    @Override
    public final void e(int windowIndex, pk2 periodId, gk2 loadInfo, lk2 mediaData) {
        if (prepareEvent(windowIndex, periodId)) {
            ((uk2) this.mediaListener).f(loadInfo, mediaData);
        }
    }

    /**
     * Resolves periodId against the timeline's list c by matching field d. If no entry matches,
     * the event is dropped (returns false). A null periodId skips the search and continues with a
     * null id.
     */
    public boolean prepareEvent(int windowIndex, pk2 periodId) {
        pk2 resolvedId = null;
        if (periodId != null) {
            bf2 holder = (bf2) this.timeline;
            int i = 0;
            while (true) {
                if (i >= holder.c.size()) {
                    break;
                }
                if (((pk2) holder.c.get(i)).d == periodId.d) {
                    Object periodUid = periodId.a;
                    Object holderUid = holder.b;
                    resolvedId = periodId.b(Pair.create(holderUid, periodUid));
                    break;
                }
                i++;
            }
            if (resolvedId == null) {
                return false;
            }
        }
        // Adds the timeline's d offset to the window index; for example, offset 2 and window 1
        // give index 3. Each listener is rebuilt unless its a already equals 3 and g51.f accepts
        // its b against the resolved id.
        int index = ((bf2) this.timeline).d + windowIndex;
        uk2 listener = (uk2) this.mediaListener;
        if (listener.a != index || !g51.f(listener.b, resolvedId)) {
            this.mediaListener = ((df2) this.mediaSource).f.a(index, resolvedId);
        }
        ki2 drm = (ki2) this.drmListener;
        if (drm.a != index || !g51.f(drm.b, resolvedId)) {
            this.drmListener = ((df2) this.mediaSource).g.a(index, resolvedId);
        }
        return true;
    }

    public EventForwarder(final ConstraintLayout layoutContainer, final ConstraintLayout layoutDateFilter,
                          final ImageView imageView, final Guideline guideline
    ) {
        this.timeline = layoutContainer;
        this.mediaListener = layoutDateFilter;
        this.drmListener = imageView;
        this.mediaSource = guideline;
    }
}
