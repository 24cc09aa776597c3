/*
 * Reuses three Object fields for different roles, depending on the constructor used. They can hold
 * parallel name, longitude and latitude lists kept sorted by add2, a concurrent map read by find,
 * three layout views, or a ky, jy and vm1 triple used by d_5. Each method casts the fields to the
 * type its role needs, so calling a method that does not match the constructor throws
 * ClassCastException.
 */
package ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import re.c1_2;

import uf.bn1;
import uf.cr;
import uf.i80;
import uf.jy;
import uf.ky;
import uf.ky1;
import uf.ph2;
import uf.rg2;
import uf.ux;
import uf.vm1;

public final class LocationIndex implements i80 {
    public Object longitudes;
    public Object names;
    public Object latitudes;

    public LocationIndex(int mode) {
        // mode 4 takes preset values instead of empty lists
        if (mode != 4) {
            this.names = new ArrayList();
            this.latitudes = new ArrayList();
            this.longitudes = new ArrayList();
            return;
        }
        this.names = rg2.b;
        this.latitudes = ph2.u;
    }

	 /**
	  * Inserts by linear scan so entries stay sorted by longitude, then latitude, ascending; a
	  * pair equal to an existing one goes after it. For example, with longitudes [1.0, 3.0] and
	  * latitudes [5.0, 5.0], adding (3.0, 2.0) stops at index 1 and gives [1.0, 3.0, 3.0] and
	  * [5.0, 2.0, 5.0].
	  */
	 public LocationIndex add2(String name, double longitude, double latitude) {
		int index = 0;
		while (index < ((List) this.names).size()) {
			double longitudeElem = (Double) ((List) this.longitudes).get(index);
			double latitudeElem = (Double) ((List) this.latitudes).get(index);
			if (longitude < longitudeElem || longitudeElem == longitude && latitude < latitudeElem) {
				break;
			}
			index++;
		}
		((List) this.names).add(index, name);
		((List) this.longitudes).add(index, Double.valueOf(longitude));
		((List) this.latitudes).add(index, Double.valueOf(latitude));
		return this;
	 }

	 /**
	  * Requires names to be the map from the Class constructor; an absent key yields the immutable
	  * Collections.emptyList().
	  */
	 public List find(byte[] key) {
		 List values = (List) ((ConcurrentMap) this.names).get(new ky1(key));
		 return values != null ? values : Collections.emptyList();
	 }

    public LocationIndex(ConstraintLayout root, TabLayout tabLayout, ViewPager2 pagerView) {
        this.names = root;
        this.latitudes = tabLayout;
        this.longitudes = pagerView;
    }

    public LocationIndex(Class cls) {
        this.names = new ConcurrentHashMap();
        this.longitudes = cls;
    }
    public LocationIndex(ky daoEventManager, jy queryBuilder, vm1 adapter) {
        this.longitudes = daoEventManager;
        this.names = queryBuilder;
        this.latitudes = adapter;
    }

    @Override
    public void d_5(Object obj) {
        ux event = (ux) obj;
        // The whole swap of g and the listener call run while holding the monitor of ky's a field.
        synchronized (((ky) longitudes).a) {
            ((ky) longitudes).h = 0;
            jy previous = ((ky) longitudes).g;
            // This is a reference check: passing the same jy again skips a(), which runs only on a
            // different, non-null previous g.
            if (previous != null && (jy) names != previous) {
                c1_2.k("New JS engine is loaded, marking previous one as destroyable.");
                ((ky) longitudes).g.a();
            }
            ((ky) longitudes).g = (jy) names;
            // The listener is told only when cr.d.e() yields true and ky.e is set; L(true) is
            // called on the adapter before its i() value is handed to the listener.
            if (((Boolean) cr.d.e()).booleanValue()) {
                bn1 listener = ((ky) longitudes).e;
                if (listener != null) {
                    vm1 adapter = (vm1) latitudes;
                    adapter.L(true);
                    listener.b(adapter.i());
                }
            }
        }
    }
}
