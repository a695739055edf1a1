package com.drake.net.reflect

import java.lang.reflect.Type
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/** Stand-in for drake Net: the full Java type of [T], generic arguments included. */
@OptIn(ExperimentalStdlibApi::class)
inline fun <reified T> typeTokenOf(): Type = typeOf<T>().javaType
