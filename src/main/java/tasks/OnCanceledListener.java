package tasks;

public interface OnCanceledListener {
    void onCanceled();
}
