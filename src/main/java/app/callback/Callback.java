/*
 * A single no-argument action; its type parameters IT and SL appear in no member.
 */
package app.callback;

public interface Callback<IT, SL> {
    void execute();
}
