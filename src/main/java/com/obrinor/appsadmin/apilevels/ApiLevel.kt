/*
 * Holds one API level entry; Moshi maps the JSON keys name, api_level and version onto it.
 */
package com.obrinor.appsadmin.apilevels

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class ApiLevel(
    @field:Json(name = "name")
    val name: String,
    @field:Json(name = "api_level")
    val level: Int,
    @field:Json(name = "version")
    val version: String
)
