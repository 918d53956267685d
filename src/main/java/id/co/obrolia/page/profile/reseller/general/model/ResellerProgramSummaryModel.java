/*
 * Parcelable summary of one reseller sales program: its name, whether it was achieved, and an
 * otherProgram flag. writeToParcel and the Parcel constructor form a matched pair that CREATOR
 * uses to rebuild instances. Only achieved and programName cross the parcel, so otherProgram
 * always comes back false after a round trip.
 */
package id.co.obrolia.page.profile.reseller.general.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <b>ResellerProgramSummaryModel</b>
 * <p>
 * {@link Parcelable} representative of reseller's sales program summary.
 * </p>
 */
public class ResellerProgramSummaryModel implements Parcelable {
    public static final Parcelable.Creator<ResellerProgramSummaryModel> CREATOR = new Parcelable.Creator<ResellerProgramSummaryModel>() {
        @Override
        public ResellerProgramSummaryModel createFromParcel(Parcel source) {
            return new ResellerProgramSummaryModel(source);
        }

        @Override
        public ResellerProgramSummaryModel[] newArray(int size) {
            return new ResellerProgramSummaryModel[size];
        }
    };
    private String programName;
    private boolean achieved;
    private boolean otherProgram;

    public ResellerProgramSummaryModel() {
    }

    public ResellerProgramSummaryModel(boolean achieved, String programName) {
        this.achieved = achieved;
        this.programName = programName;
    }

    protected ResellerProgramSummaryModel(Parcel in) {
        // Reads must follow writeToParcel's order, byte first and then string; changing the order
        // on either side corrupts both fields. Any nonzero byte reads as true.
        this.achieved = in.readByte() != 0;
        this.programName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean travels as one byte, 1 for true and 0 for false.
        dest.writeByte(this.achieved ? (byte) 1 : (byte) 0);
        dest.writeString(this.programName);
    }

    public String getProgramName() {
        return programName;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public boolean isAchieved() {
        return achieved;
    }

    public boolean isOtherProgram() {
        return otherProgram;
    }

    public void setOtherProgram(boolean otherProgram) {
        this.otherProgram = otherProgram;
    }
}
