/*
 * Parcelable record of an activity change: package, activity, process, pid, task id, whether it is
 * the home activity, and a reason. writeToParcel and readFromParcel handle the fields in one fixed
 * order, and CREATOR rebuilds an instance through the private Parcel constructor.
 */
package android.car.server;

import android.os.Parcel;
import android.os.Parcelable;

public class ActivityChangedInfo implements Parcelable {
    public String packageName;
    public String activity;
    public String processName;
    public int pid = 0;
    public int taskId = -1;
    public boolean isHomeActivity = false;
    public String reason;

    private static final int DESCRIBE = -1432313616;

    public static final Creator<ActivityChangedInfo> CREATOR = new Creator<ActivityChangedInfo>() {
        @Override
        public ActivityChangedInfo createFromParcel(Parcel in) {
            return new ActivityChangedInfo(in);
        }

        @Override
        public ActivityChangedInfo[] newArray(int size) {
            return new ActivityChangedInfo[size];
        }
    };

    public ActivityChangedInfo() {
    }

    private ActivityChangedInfo(Parcel in) {
        readFromParcel(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        dest.writeString(activity);
        dest.writeString(processName);
        dest.writeInt(pid);
        dest.writeInt(taskId);
        // The boolean travels as an int, 1 for true and 0 for false; the reader treats any
        // non-zero value as true.
        dest.writeInt(isHomeActivity ? 1 : 0);
        dest.writeString(reason);
    }

    /**
     * Must read in exactly the order writeToParcel writes, or every later field shifts; being
     * public, it can also refill an existing instance.
     */
    public void readFromParcel(Parcel in) {
        packageName = in.readString();
        activity = in.readString();
        processName = in.readString();
        pid = in.readInt();
        taskId = in.readInt();
        isHomeActivity = (in.readInt() != 0);
        reason = in.readString();
    }

    @Override
    public int describeContents() {
        return DESCRIBE;
    }
}
