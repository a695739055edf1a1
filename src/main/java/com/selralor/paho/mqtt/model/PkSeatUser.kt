package com.selralor.paho.mqtt.model

import kotlinx.serialization.Serializable

/**
 * PK 座位上的用户（PkProgressUpdateDetail.memberList）
 */
@Serializable
class PkSeatUser
