/*
 * Schedules exact wake-up alarms for WorkManager work specs. Each work spec id is mapped to a
 * stable integer system id stored in the database, and that id becomes the PendingIntent request
 * code. Reusing it lets a later schedule replace, or cancelAlarm remove, the same alarm. New ids
 * come from a persisted counter that is read and advanced under a lock.
 */
package app.scheduling;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;

import androidx.work.impl.WorkDatabase;

import workmodel.Preference;
import workmodel.PreferenceDaoImpl;
import workmodel.SystemIdInfo;
import workmodel.SystemIdInfoDao;

import workutils.AlarmLock;

import worklogging.Logger;

import workimpl.WorkManagerImpl;

public class AlarmScheduler {

    public static final String tag = Logger.tagFor("Alarms");

    public static void scheduleAlarm(Context context, WorkManagerImpl workManager, String workSpecId, long timestamp) {
        WorkDatabase workDatabase = workManager.workDatabase;
        SystemIdInfoDao systemIdInfoDao2 = (SystemIdInfoDao) workDatabase.s();
        SystemIdInfo systemIdInfo = systemIdInfoDao2.getSystemIdInfo(workSpecId);
        // A spec that already has an id keeps it: the old alarm is cancelled before the new time
        // is set.
        if (systemIdInfo != null) {
            cancelAlarm(context, workSpecId, systemIdInfo.systemId);
            setAlarm(context, workSpecId, systemIdInfo.systemId, timestamp);
            return;
        }

        int id;
        // Reading and advancing next_alarm_manager_id happen together inside this lock, so two
        // callers in the process can't take the same id.
        synchronized (AlarmLock.class) {
            workDatabase.a();
            workDatabase.j();
            try {
                Long value = ((PreferenceDaoImpl) workDatabase.r()).getLong("next_alarm_manager_id");
                int oldValue = value != null ? value.intValue() : 0;
                // The stored id wraps back to 0 after Integer.MAX_VALUE
                int newValue = oldValue != Integer.MAX_VALUE ? oldValue + 1 : 0;
                ((PreferenceDaoImpl) workDatabase.r()).insertPreference(new Preference("next_alarm_manager_id", newValue));
                workDatabase.o();
                // The spec gets the stored value from before the increment. For example, a stored
                // 5 gives id 5 and stores 6, no stored value gives 0 and stores 1, and
                // Integer.MAX_VALUE gives that id and stores 0.
                id = oldValue;
            } finally {
                workDatabase.k();
            }
        }

        // The mapping is saved so the next schedule or cancel for this spec finds the same id.
        systemIdInfoDao2.insertSystemIdInfo(new SystemIdInfo(workSpecId, id));
        setAlarm(context, workSpecId, id, timestamp);
    }

    public static void cancelAlarm(Context context, String workSpecId, int jobId) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // FLAG_NO_CREATE returns null when no matching PendingIntent exists, so cancelling an
        // alarm that was never set does nothing; the match uses jobId as the request code.
        PendingIntent pendingIntent = PendingIntent
                .getService(
                        context,
                        jobId,
                        androidx.work.impl.background.systemalarm.a_2.b(context, workSpecId),
                        PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE
                );

        if (pendingIntent != null && alarmManager != null) {
            Logger
                    .getInstance()
                    .debug(
                            tag,
                            String.format(
                                    "Cancelling existing alarm with (workSpecId, systemId) (%s, %s)",
                                    workSpecId,
                                    jobId
                            )
                    );
            alarmManager.cancel(pendingIntent);
        }
    }

    public static void setAlarm(Context context, String workSpecId, int jobId, long triggerAt) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // FLAG_UPDATE_CURRENT reuses a matching PendingIntent and refreshes its extras; recent
        // Android versions require stating mutability, hence FLAG_IMMUTABLE.
        PendingIntent pendingIntent = PendingIntent
                .getService(
                        context,
                        jobId,
                        androidx.work.impl.background.systemalarm.a_2.b(context, workSpecId),
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                );
        if (alarmManager != null) {
            // RTC_WAKEUP reads triggerAt as wall-clock milliseconds since the epoch and wakes the
            // device when it fires.
            alarmManager.setExact(
                    AlarmManager.RTC_WAKEUP,
                    triggerAt,
                    pendingIntent
            );
        }
    }

}
