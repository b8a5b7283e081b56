/*
 * Keeps a static registry from message class to the historic data creator for that class, filled
 * once when the class is initialized. getSupplier looks up the creator by the exact class passed
 * in, so a subclass of a registered message class finds no entry and gets null.
 */
package app.csv;

import java.util.HashMap;

import app.csv.message.MessageBatch;
import app.meldador.AbstractMessage;
import app.meldador.ChannelDataSource;
import app.meldador.GmmReadingMessage;
import app.meldador.Inc15ReadingMessage;
import app.meldador.Inc360Message;
import app.meldador.LaserReading;
import app.meldador.LaserTil90Reading;
import app.meldador.OutHealthMessage;
import app.meldador.OutReadingDigMessage;
import app.meldador.OutReadingVoltMessage;
import app.meldador.OutSipiReadingMessage;
import app.meldador.ReadingPayload;
import app.meldador.VWReadingMessage;

public final class HistoricDataSuppliers {


    // Historic data creator for each message class
    public final static HashMap suppliers = new HashMap();

    static {
        // Each creator is a HistoricDataFactory whose index picks the class it builds, so callers
        // may cast what getSupplier returns to HistoricDataFactory.
        suppliers.put(OutHealthMessage.class, new HistoricDataFactory(0));
        // Factory indexes are not registered in numeric order, and indexes 4 to 6 have no entry in
        // this map.
        suppliers.put(Inc15ReadingMessage.class, new HistoricDataFactory(7));
        suppliers.put(Inc360Message.class, new HistoricDataFactory(8));
        suppliers.put(ReadingPayload.class, new HistoricDataFactory(9));
        suppliers.put(VWReadingMessage.class, new HistoricDataFactory(10));
        suppliers.put(LaserTil90Reading.class, new HistoricDataFactory(11));
        suppliers.put(LaserReading.class, new HistoricDataFactory(12));
        suppliers.put(OutReadingVoltMessage.class, new HistoricDataFactory(13));
        suppliers.put(OutSipiReadingMessage.class, new HistoricDataFactory(14));
        suppliers.put(ChannelDataSource.class, new HistoricDataFactory(15));
        suppliers.put(GmmReadingMessage.class, new HistoricDataFactory(1));
        suppliers.put(OutReadingDigMessage.class, new HistoricDataFactory(2));
        // The only creator that uses the format type.
        suppliers.put(MessageBatch.class, new HistoricDataFactory(3));
    }

    /**
     * The unchecked cast treats each stored value as a HistoricDataCreator; a class with no entry
     * returns null rather than throwing.
     */
    @SuppressWarnings("unchecked")
    public static <T extends AbstractMessage> HistoricDataCreator getSupplier(Class<T> clazzType) {
        return (HistoricDataCreator) suppliers.get(clazzType);
    }

}
