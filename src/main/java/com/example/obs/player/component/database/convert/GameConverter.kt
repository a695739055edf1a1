/*
 * Room type converters that turn lists of GameListModel and string-to-string maps into JSON text
 * and back, using the shared MyJsonConverter.jsonDecoder, so Room can store each value in a single
 * text column.
 */
package com.example.obs.player.component.database.convert

import androidx.room.TypeConverter
import com.example.obs.player.component.net.MyJsonConverter
import com.example.obs.player.model.GameListModel
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

class GameConverter {

    /**
     * Malformed stored JSON makes decodeFromString throw rather than return an empty list.
     */
    @TypeConverter
    fun gameFromJson(json: String) =
        MyJsonConverter.jsonDecoder.decodeFromString<List<GameListModel>>(json)

    @TypeConverter
    fun gameToJson(data: List<GameListModel>) = MyJsonConverter.jsonDecoder.encodeToString(data)

    @TypeConverter
    fun nameFromJson(json: String) =
        MyJsonConverter.jsonDecoder.decodeFromString<Map<String, String>>(json)

    @TypeConverter
    fun nameToJson(data: Map<String, String>) = MyJsonConverter.jsonDecoder.encodeToString(data)
}
