/*
 * Holds the user's selected location and app-rating state in memory, loads it once from the
 * repository at construction, and writes every change back to the repository before notifying
 * listeners. Locations pass between model and stored form through a DataMapper. Calling rate()
 * with any value records the current time and turns the add-more-locations flag on.
 * isAddMoreLocations reads that flag and the rating time, and onAddMoreLocations turns the flag
 * off.
 */
package com.zentetro.vpn.interactor;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zentetro.vpn.data.Location;
import com.zentetro.vpn.data.mapper.DataMapper;
import com.zentetro.vpn.data.mapper.LocationDataMapper;
import com.zentetro.vpn.model.ILocation;
import com.zentetro.vpn.model.Rate;
import com.zentetro.vpn.repository.IApplicationRepository;

import java.util.LinkedHashSet;
import java.util.Set;

public final class ApplicationUseCase implements IApplicationUseCase {

    private final IApplicationRepository repository;
    /**
     * LinkedHashSet notifies listeners in the order they were added and ignores a listener added
     * twice.
     */
    private final Set<Listener> listeners = new LinkedHashSet<>();
    /**
     * Only Location is registered, so this mapper serves just the location conversions in the
     * constructor and the location setter.
     */
    private final DataMapper mapperContext = new DataMapper.Builder()
            .registerMapper(Location.class, new LocationDataMapper())
            .create();

    private ILocation location;
    private Rate rate;
    /**
     * Wall-clock time of the last rate() call, or 0 once a declined rating has been reset.
     */
    private long rateTimeMillis;
    private boolean addMoreLocations;

    public ApplicationUseCase(@NonNull IApplicationRepository repository) {
        this.repository = repository;
        // The repository is read only here; later reads come from these fields.
        location = mapperContext.toData(repository.location(), Location.class);
        rate = repository.rate();
        rateTimeMillis = repository.rateTimeMillis();
        addMoreLocations = repository.addMoreLocations();
    }

    @Override
    public void addListener(@NonNull Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(@NonNull Listener listener) {
        listeners.remove(listener);
    }

    @Override
    @Nullable
    public ILocation location() {
        return location;
    }

    @Override
    public void location(@Nullable ILocation location) {
        // The field is set before persisting and notifying, so a listener that calls location()
        // sees the new value.
        this.location = location;
        repository.location(mapperContext.toEntity(location));
        for (Listener listener : listeners) {
            listener.onLocationSelected(location);
        }
    }

    @Override
    public boolean isLocationSelected(@NonNull ILocation location) {
        // Returns false when nothing is selected, otherwise compares with the stored location's
        // equals.
        return this.location != null && this.location.equals(location);
    }

    @Override
    @NonNull
    public Rate rate() {
        return rate;
    }

    @Override
    public void rate(@NonNull Rate rate) {
        this.rate = rate;
        // This runs for every rating, including NO, so the delay in isAddMoreLocations counts from
        // this moment.
        rateTimeMillis = System.currentTimeMillis();
        addMoreLocations = true;
        repository.rate(rate);
        repository.rateTimeMillis(rateTimeMillis);
        repository.addMoreLocations(addMoreLocations);
        for (Listener listener : listeners) {
            listener.onRated(rate);
        }
    }

    @Override
    public boolean isAddMoreLocations(long rateDelayMillis) {
        // Starts true, so a NONE rating, which no case handles, always allows more locations.
        boolean ret = true;
        // Example for NO: rated at 1000 with a delay of 5000 gives false at 5999, and at 6000 the
        // rating resets to NONE and the result is true.
        switch (rate) {
            case NO:
                // A declined rating is reset once the delay has passed
                if (rateTimeMillis + rateDelayMillis <= System.currentTimeMillis()) {
                    // Only the rating and time are reset and persisted; addMoreLocations keeps
                    // whatever value it had.
                    rate = Rate.NONE;
                    rateTimeMillis = 0;
                    repository.rate(rate);
                    repository.rateTimeMillis(rateTimeMillis);
                } else {
                    ret = false;
                }
                break;
            case YES:
                // After a YES rating the result follows the flag set in rate() and cleared in
                // onAddMoreLocations.
                ret = addMoreLocations;
                break;
        }
        return ret;
    }

    @Override
    public void onAddMoreLocations() {
        // Stays false until the next rate() call sets it again.
        addMoreLocations = false;
        repository.addMoreLocations(false);
    }

}
