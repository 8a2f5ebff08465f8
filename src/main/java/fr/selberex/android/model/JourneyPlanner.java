package fr.selberex.android.model;

/**
 * Class model of JourneyPlanner
 *
 */
public class JourneyPlanner {

    /**
     * Departure id
     */
    private String _departure_id;

    /**
     * Arrival id
     */
    private String _arrival_id;

    /**
     * first departure date and time to search journey
     */
    private String firstDepartureDatetime;

    /**
     * last departure date and time to search journey
     */
    private String lastDepartureDatetime;

    /**
     * road mode to use
     */
    private String roadMode;

    /**
     * profile
     */
    private String _profile;

    /**
     * forbidden uri
     */
    private String _forbidden_uris;

    /**
     * The XY fields hold "x,y" strings built in the constructor. displayWording and number are not
     * constructor parameters, so they stay null until their setters are called.
     */
    private String departurePlace, arrivalPlace, departurePlaceXY, arrivalPlaceXY;
    private String displayWording, number;
    private String datetimeRepresents, rollingStockList, data_freshness, _check_rolling_stocks;

    /**
     * Constructs of JourneyPlanner by parameters
     * @param departure_id
     * @param arrival_id
     * @param firstDepartureDatetime
     * @param lastDepartureDatetime
     * @param roadMode
     * @param profile
     * @param forbidden_uris
     */
    public JourneyPlanner(String departure_id, String arrival_id, String firstDepartureDatetime, String lastDepartureDatetime, String roadMode, String profile, String forbidden_uris, String departurePlace, String arrivalPlace, String departurePlaceX, String departurePlaceY, String arrivalPlaceX, String arrivalPlaceY, String datetimeRepresents, String rollingStockList, String data_freshness, String check_rolling_stocks) {
        // Every argument is stored as given, nulls included. No value is checked or parsed, so the
        // datetime and id strings keep whatever format the caller used.
        this._departure_id = departure_id;
        this._arrival_id = arrival_id;
        this.firstDepartureDatetime = firstDepartureDatetime;
        this.lastDepartureDatetime = lastDepartureDatetime;
        this.roadMode = roadMode;
        this._profile = profile;
        this._forbidden_uris = forbidden_uris;
        this.departurePlace = departurePlace;
        this.arrivalPlace = arrivalPlace;
        // Only X is tested: if X is null, XY stays null even when Y is given, and a non-null X
        // with a null Y yields "x,null". Example: X "1.44", Y "43.6" gives "1.44,43.6".
        if (departurePlaceX != null) {
            this.departurePlaceXY = departurePlaceX + "," + departurePlaceY;
        }
        // This follows the same rule as the departure pair: only a non-null X builds the arrival
        // string.
        if (arrivalPlaceX != null) {
            this.arrivalPlaceXY = arrivalPlaceX + "," + arrivalPlaceY;
        }
        this.datetimeRepresents = datetimeRepresents;
        this.rollingStockList = rollingStockList;
        this.data_freshness = data_freshness;
        this._check_rolling_stocks = check_rolling_stocks;
    }

    /**
     * getter for arrival id
     * @return String
     *
     */
    public String getArrivalId() {
        return _arrival_id;
    }

    /**
     * getter of arrivalPlace
     * @return
     */
    public String getArrivalPlace() {
        return arrivalPlace;
    }

    /**
     * This is null when no arrival X was given to the constructor. There is no setter, so the
     * value is fixed after construction.
     */
    public String getArrivalPlaceXY() {
        return arrivalPlaceXY;
    }

    /**
     * getter for departure id
     * @return String
     */
    public String getDepartureId() {
        return _departure_id;
    }

    /**
     * getter of departurePlace
     * @return
     */
    public String getDeparturePlace() {
        return departurePlace;
    }

    /**
     * This is null when no departure X was given to the constructor. There is no setter, so the
     * value is fixed after construction.
     */
    public String getDeparturePlaceXY() {
        return departurePlaceXY;
    }

    public String getDisplayWording() {
        return displayWording;
    }

    /**
     * getter for firstdeparture date and time
     * @return String
     */
    public String getFirstDepartureDatetime() {
        return firstDepartureDatetime;
    }

    /**
     * getter for last departure date and time
     * @return String
     */
    public String getLastDepartureDatetime() {
        return lastDepartureDatetime;
    }

    public String getNumber() {
        return number;
    }

    /**
     * getter for road mode
     * @return String
     */
    public String getRoadMode() {
        return roadMode;
    }

    public String getRollingStockList() {
        return rollingStockList;
    }

    /**
     * getter for forbidden uris
     * @return String
     */
    public String get_forbidden_uris() {
        return _forbidden_uris;
    }

    /**
     * getter for profile
     * @return
     */
    public String get_profile() {
        return _profile;
    }

    /**
     * setter of arrivalPlace
     * @param arrivalPlace
     */
    public void setArrivalPlace(String arrivalPlace) {
        this.arrivalPlace = arrivalPlace;
    }

    /**
     * setter of departurePlace
     * @param departurePlace
     */
    public void setDeparturePlace(String departurePlace) {
        this.departurePlace = departurePlace;
    }

    public void setDisplayWording(String displayWording) {
        this.displayWording = displayWording;
    }

    /**
     * setter of first departure datetime
     * @param firstDepartureDatetime
     */
    public void setFirstDepartureDatetime(String firstDepartureDatetime) {
        this.firstDepartureDatetime = firstDepartureDatetime;
    }

    /**
     * setter of last departure datetime
     * @param lastDepartureDatetime
     */
    public void setLastDepartureDatetime(String lastDepartureDatetime) {
        this.lastDepartureDatetime = lastDepartureDatetime;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * setter of road mode
     * @param roadMode
     */
    public void setRoadMode(String roadMode) {
        this.roadMode = roadMode;
    }

    public enum JourneyType {
        TYPE_0,
        TYPE_1,
        TYPE_2
    }

}
