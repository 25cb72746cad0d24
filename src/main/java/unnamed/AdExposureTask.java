/*
 * Runs one ad-unit exposure event against the host's exposure service. exposureType 0 ends the
 * exposure for adUnitId and any other value begins it, both stamped with the inherited timestamp.
 */
package unnamed;

public final class AdExposureTask extends AdExposureBase {

    public final int exposureType;

    public final String adUnitId;

    public final AdHost host;

    public AdExposureTask(final AdHost host, final String adUnitId, final int exposureType) {
        super(host, true);
        this.exposureType = exposureType;
        this.adUnitId = adUnitId;
        this.host = host;
    }

    @Override
    public final void execute() {
        // The service is read from the host when the task runs, not at construction, so its value
        // at that moment is used.
        switch (this.exposureType) {
            case 0: {
                final AdExposureService service = this.host.exposureService;
                Objects2.checkNotNull(service);
                service.endAdUnitExposure(this.adUnitId, this.timestamp);
                return;
            }
            default: {
                final AdExposureService service = this.host.exposureService;
                Objects2.checkNotNull(service);
                service.beginAdUnitExposure(this.adUnitId, this.timestamp);
                return;
            }
        }
    }
}
