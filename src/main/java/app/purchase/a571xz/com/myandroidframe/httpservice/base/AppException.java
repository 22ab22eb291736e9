/*
 * Parcelable error record with string fields for a code, messages and a parameter string, plus a
 * nested CauseBean, all reached through plain getters and setters. writeToParcel and the Parcel
 * constructor must handle the fields in the same order, because a Parcel is read back by position,
 * not by name. Adding a field means adding a write and a read at the same position in both. The
 * class implements only Parcelable and does not extend Throwable, so it is a data object and
 * cannot be thrown.
 */
package app.purchase.a571xz.com.myandroidframe.httpservice.base;

import android.os.Parcel;
import android.os.Parcelable;

public class AppException implements Parcelable {

    private String code;
    private String localizedMessage;
    private String paramstr;
    private String errMsg;
    private CauseBean cause;
    private String errCodeMsg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getLocalizedMessage() {
        return localizedMessage;
    }

    public void setLocalizedMessage(String localizedMessage) {
        this.localizedMessage = localizedMessage;
    }

    public String getParamstr() {
        return paramstr;
    }

    public void setParamstr(String paramstr) {
        this.paramstr = paramstr;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public CauseBean getCause() {
        return cause;
    }

    public void setCause(CauseBean cause) {
        this.cause = cause;
    }

    public String getErrCodeMsg() {
        return errCodeMsg;
    }

    public void setErrCodeMsg(String errCodeMsg) {
        this.errCodeMsg = errCodeMsg;
    }

    /**
     * Carries no data: both writeToParcel and the Parcel constructor are empty, so a CauseBean
     * round-trips as a fresh empty instance. Any field added here needs matching writes and reads.
     */
    public static class CauseBean implements Parcelable {
        public CauseBean() {

        }

        protected CauseBean(Parcel in) {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

        }

        public static final Creator<CauseBean> CREATOR = new Creator<CauseBean>() {
            @Override
            public CauseBean createFromParcel(Parcel in) {
                return new CauseBean(in);
            }

            @Override
            public CauseBean[] newArray(int size) {
                return new CauseBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.localizedMessage);
        dest.writeString(this.paramstr);
        dest.writeString(this.errMsg);
        // writeParcelable records the class name before the contents, and a null cause is written
        // as a null marker that reads back as null.
        dest.writeParcelable(this.cause, flags);
        dest.writeString(this.errCodeMsg);
    }

    public AppException() {
    }

    protected AppException(Parcel in) {
        this.code = in.readString();
        this.localizedMessage = in.readString();
        this.paramstr = in.readString();
        this.errMsg = in.readString();
        // CauseBean's class loader is passed so that readParcelable can resolve the class name
        // written above and find its CREATOR.
        this.cause = in.readParcelable(CauseBean.class.getClassLoader());
        this.errCodeMsg = in.readString();
    }

    /**
     * Used by the platform to rebuild instances from a Parcel through the protected constructor.
     */
    public static final Creator<AppException> CREATOR = new Creator<AppException>() {
        @Override
        public AppException createFromParcel(Parcel source) {
            return new AppException(source);
        }

        @Override
        public AppException[] newArray(int size) {
            return new AppException[size];
        }
    };
}
