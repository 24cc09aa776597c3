package com.privovio.data_logdatarecorder.datasource.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A row of api_log: the log as JSON and the time it was recorded. */
@Entity(tableName = "api_log")
data class ApiLogEntity(
    @PrimaryKey val id: Long?,
    val content: String,
    val time: Long,
)
