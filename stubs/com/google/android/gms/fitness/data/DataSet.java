// Stand-in for play-services-fitness (Google Fit; no version is served). Plain: no device data.
package com.google.android.gms.fitness.data;

import java.util.Collections;
import java.util.List;

/** The data points of one data source. */
public final class DataSet {
    private final DataSource dataSource;
    private final List<DataPoint> dataPoints;

    DataSet(DataSource dataSource, List<DataPoint> dataPoints) { this.dataSource = dataSource; this.dataPoints = dataPoints; }

    public DataSource getDataSource() { return dataSource; }
    public DataType getDataType() { return dataSource.getDataType(); }
    public List<DataPoint> getDataPoints() { return Collections.unmodifiableList(dataPoints); }
    public boolean isEmpty() { return dataPoints.isEmpty(); }
}
