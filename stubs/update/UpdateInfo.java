// Stand-in for the Play Core app-update info: status 2 means a newer version is available.
package update;

public class UpdateInfo {
    public final int status;

    public UpdateInfo(final int status) {
        this.status = status;
    }
}
