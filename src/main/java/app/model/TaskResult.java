/*
 * Holds an error, a result code and a retry count starting at zero.
 */
package app.model;

public class TaskResult {
    public Exception error; // 错误
    public int code;
    public int retries = 0;
}
