/*
 * Callback that receives a process id, a total and a percent value.
 */
package app.download;

public interface ProgressListener {
    void onProgress(int processId, int total, int percent);
}
