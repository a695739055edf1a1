package com.drake.brv.annotaion

/* Stand-in for drake BRV's divider orientations (the library's package name, as it spells it). */
enum class DividerOrientation { VERTICAL, HORIZONTAL, GRID }
