/*
 * Holds a traffic-info payload as a list of Info entries, each carrying the Line objects it
 * concerns.
 */
package fr.selberex.android.rest;

import fr.selberex.android.model.Message;

import java.util.List;

public class InfoTraffic {

    private List<Info> infos;

    public void setInfos(List<Info> infos) {
        this.infos = infos;
    }

    public void setExpirationDate(String expirationDate) {}

    /**
     * Inner, non-static class, so each Info needs an enclosing InfoTraffic instance.
     */
    public class Info {

        private List<Line> lines;

        public void setMessage(Message message) {}

        public void setLines(List<Line> lines) {
            this.lines = lines;
        }
    }
}
