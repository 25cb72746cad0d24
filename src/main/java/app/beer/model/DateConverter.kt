/*
 * Room type converters between Date and epoch millis, plus a millis-to-text formatter; null maps
 * to null in both directions.
 */
package app.beer.model

import androidx.room.TypeConverter
import java.text.SimpleDateFormat
import java.util.Date

class DateConverter {
    @TypeConverter
    fun toDate(timestamp:Long?):Date?{
        return timestamp?.let{Date(it)}
    }
    fun fromLong(timestamp: Long?): Date? = toDate(timestamp)
    @TypeConverter
    fun dateToTimestamp(date: Date?):Long?{
        return date?.time
    }
    fun toLong(date: Date?): Long? = dateToTimestamp(date)

    @TypeConverter
    fun toStr(timestamp:Long):String{
        // Uses the default locale and time zone, so the same timestamp can give different text on
        // different devices.
        return SimpleDateFormat("HH/mm/ss").format(Date(timestamp))
    }

    fun toTimestamp(date: Date?):Long?{
        if (date == null) return null
        return date.time
    }
}
