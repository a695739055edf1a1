/*
 * Builds the protobuf `SocketProto.Model` messages that the client sends over the live-room
 * WebSocket. Each builder sets one numeric cmd and, except for the cmd-only messages, one request
 * payload. Inner payload builders come from throwaway `Model.newBuilder()` instances used only as
 * factories, and only the final outer builder is returned. Member id, region, language and
 * merchant id are read from the global `UserConfig` and `AppConfig` at call time, so their values
 * at that moment go into the message. The object holds no state, so the builders may be called in
 * any order.
 */
package com.example.obs.player.component.ws

import com.StringDecoder
import com.alibaba.fastjson.JSONObject
import com.example.obs.player.component.data.dto.PlayerGameOrderDto
import com.example.obs.player.constant.AppConfig
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.utils.Security
import com.star.livegames.ws.protobuf.SocketProto
import com.star.livegames.ws.protobuf.entity.ChatProto
import com.star.livegames.ws.protobuf.entity.GameGiftProto
import com.star.livegames.ws.protobuf.entity.LoginProto
import com.star.livegames.ws.protobuf.entity.VoiceChatProto

object WebSocketRequestBuilder {

    /**
     * The default empty anchorId still yields a string payload whose request field is "", rather
     * than a message with no payload.
     */
    fun heartBeatBuild(anchorId: String = ""): SocketProto.Model {
        return SocketProto.Model.newBuilder().setCmd(999).setStringRequest(SocketProto.Model.newBuilder().getStringRequestBuilder().setRequest(anchorId).build()).build()
    }

    fun reportOrCancelBuild(cmd: Int, anchorId: String, memberId: String, content: String = ""): SocketProto.Model {
        // Content is copied only when non-empty, so an empty string leaves the protobuf field at
        // its default rather than setting it explicitly.
        val builder: ChatProto.ForbidChatRequest.Builder = SocketProto.Model.newBuilder().getForbidChatRequestBuilder().setAnchorId(anchorId).setMemberId(memberId)
        if (content.isNotEmpty()) {
            builder.setContent(content)
        }
        return SocketProto.Model.newBuilder().setCmd(cmd).setForbidChatRequest(builder.build()).build()
    }

    fun cancelPlayerVoiceChatRequestBuild(): SocketProto.Model {
        // The member id is stringified from `UserConfig` at build time, so it reflects whoever is
        // current when this is called.
        val request: VoiceChatProto.AnchorCancelCallingRequest = SocketProto.Model.newBuilder().getAnchorCancelCallingRequestBuilder().setMemberId(UserConfig.memberId.toString()).build()
        return SocketProto.Model.newBuilder().setCmd(91014).setAnchorCancelCallingRequest(request).build()
    }

    fun chatMessageBuild(message: String): SocketProto.Model {
        return SocketProto.Model.newBuilder().setCmd(30001).setStringRequest(SocketProto.Model.newBuilder().getStringRequestBuilder().setRequest(message).build()).build()
    }

    fun disConnectRequest(): SocketProto.Model {
        return SocketProto.Model.newBuilder().setCmd(10006).build()
    }

    fun enterRoomBuild(anchorId: String?): SocketProto.Model {
        // A null anchorId becomes "" because protobuf setters reject null; flag carries the
        // current epoch milliseconds as text, e.g. "1700000000000".
        val enterRoomRequest: LoginProto.EnterRoomRequest = SocketProto.Model.newBuilder().getEnterRoomRequestBuilder().setAnchorId(anchorId ?: "").setFlag(System.currentTimeMillis().toString()).build()
        return SocketProto.Model.newBuilder().setCmd(10004).setEnterRoomRequest(enterRoomRequest).build()
    }

    fun followAnchorBuild(anchorId: String?): SocketProto.Model {
        return SocketProto.Model.newBuilder().setCmd(10003).setStringRequest(SocketProto.Model.newBuilder().getStringRequestBuilder().setRequest(anchorId ?: "").build()).build()
    }

    fun interactiveGameHelp(jsonObject: JSONObject): SocketProto.Model {
        // fastjson's `getIntValue` yields 0 when a key is absent or null, so a JSON object missing
        // either field still builds, with help or num set to 0.
        val interactiveGameHelpRequest = SocketProto.Model.newBuilder().getInteractiveGameHelpRequestBuilder().setHelp(jsonObject.getIntValue(StringDecoder.decode(9024))).setNum(jsonObject.getIntValue(StringDecoder.decode(9025))).build()
        return SocketProto.Model.newBuilder().setCmd(93001).setInteractiveGameHelpRequest(interactiveGameHelpRequest).build()
    }

    fun leaveRoomBuild(): SocketProto.Model {
        // Unlike `disConnectRequest`, this attaches an explicit string payload holding "".
        return SocketProto.Model.newBuilder().setCmd(10005).setStringRequest(SocketProto.Model.newBuilder().getStringRequestBuilder().setRequest("").build()).build()
    }

    fun liveGameBetBuild(newOrderDto: PlayerGameOrderDto, goodId: String?, vipLevelId: String, anchorId: String): SocketProto.Model {
        // The caller's goodId becomes the top-level gameId, which is separate from
        // `orderArr.gameId` set further down.
        val gameId: String? = goodId
        val productList = mutableListOf<GameGiftProto.ByteTypeList>()
        // Copies each bet line into a proto entry in list order; since index runs 0, 1, 2…,
        // `add(index, …)` appends, so three DTO lines give three entries in the same order.
        for ((index, value) in newOrderDto.orderArr.byteTypeList.withIndex()) {
            val productListBean: PlayerGameOrderDto.OrderArrBean.ProductListBean = value
            // Every nullable string is mapped to "" because Java protobuf setters throw on null;
            // numeric fields are copied as they stand.
            productList.add(index, GameGiftProto.ByteTypeList.newBuilder()
                .setBetNum(productListBean.betNum)
                .setBetTypeContent(productListBean.betTypeContent ?: "")
                .setBetTypeGroupId(productListBean.betTypeGroupId ?: "")
                .setBetTypeGroupName(productListBean.betTypeGroupName ?: "")
                .setBetTypeId(productListBean.betTypeId ?: "")
                .setBetTypeName(productListBean.betTypeName ?: "")
                .setChipIndex(productListBean.chipIndex ?: "")
                .setFatherName(productListBean.fatherName ?: "")
                .setFlag(productListBean.flag ?: "")
                .setMMultiple(productListBean.getmMultiple())
                .setOdds(productListBean.odds ?: "")
                .setPayMoney(productListBean.payMoney)
                .build()
            )
        }

        // The order summary wraps the converted bet lines plus the order-level fields, each null
        // string again defaulted to "".
        val orderArr = SocketProto.Model.newBuilder().getGameBetRequestBuilder().getFollowBetBuilder().getOrderArrBuilder()
            .setBetTypeGroupId(newOrderDto.orderArr.betTypeGroupId ?: "")
            .addAllByteTypeList(productList)
            .setBetTypeContent(newOrderDto.orderArr.betTypeContent ?: "")
            .setGameId(newOrderDto.orderArr.gameId ?: "")
            .setGameIssue(newOrderDto.orderArr.gameIssue ?: "")
            .setGameName(newOrderDto.orderArr.gameName ?: "")
            .setMultiple(newOrderDto.orderArr.multiple)
            .setTotalMoney(newOrderDto.orderArr.totalMoney)
            .build()

        // This time and the one on the outer request come from separate `currentTimeMillis` calls,
        // so they can differ by a few milliseconds.
        val followBet: GameGiftProto.FollowBet = SocketProto.Model.newBuilder().getGameBetRequestBuilder().getFollowBetBuilder()
            .setGArea(newOrderDto.getgArea())
            .setTime(System.currentTimeMillis().toString())
            .setOrderArr(orderArr)
            .build()

        // `totalMoney` fills both amount and amountBig. `vipLevelId.toInt()` throws
        // `NumberFormatException` for non-numeric text, so the caller must pass digits.
        val gameBetRequest = SocketProto.Model.newBuilder().getGameBetRequestBuilder()
            .setAmount(newOrderDto.orderArr.totalMoney)
            .setAnchorId(anchorId)
            .setFollowBet(followBet)
            .setGArea(newOrderDto.getgArea())
            .setGameId(gameId ?: "")
            .setGameName(newOrderDto.orderArr.gameName ?: "")
            .setMemberId(UserConfig.memberId.toString())
            .setTime(System.currentTimeMillis().toString())
            .setAmountBig(newOrderDto.orderArr.totalMoney)
            .setArea(AppConfig.currentRegion.abbr)
            .setVipLevelId(vipLevelId.toInt())
            .setLt(AppConfig.currentLanguage.code)
            .build()

        return SocketProto.Model.newBuilder().setCmd(50001).setGameBetRequest(gameBetRequest).build()
    }

    fun loginBuild(loginKey: String, weSecurity: String): SocketProto.Model {
        // Guests log in with member type 7 and their visitor id instead of a member id
        val memberType = if (UserConfig.isLogin()) 1 else 7
        // limit is the session jti concatenated with weSecurity, encrypted with loginKey; e.g. jti
        // "abc" and weSecurity "x" encrypt "abcx". `merchantId.toInt()` throws if the merchant id
        // is not numeric.
        val loginRequest = SocketProto.Model.newBuilder().getLoginRequestBuilder()
            .setArea(AppConfig.currentRegion.abbr)
            .setLanguage(AppConfig.currentLanguage.code)
            .setLimit(Security.encrypt(UserConfig.loginData.jti + weSecurity, loginKey))
            .setMemberId(UserConfig.memberId.toString())
            .setUserId("")
            .setMerchantId(UserConfig.merchantId.toInt())
            .setUserId("")
            .setVisitorId("")
            .setType(1)
            .setMemberType(memberType)
        // This runs after the defaults above, and the later setter wins on a protobuf builder. A
        // guest therefore ends with visitorId filled and memberId emptied.
        if (memberType == 7){
            loginRequest.setVisitorId(UserConfig.visitorId.toString())
            loginRequest.setMemberId("")
        }
        return SocketProto.Model.newBuilder().setCmd(10001).setLoginRequest(loginRequest).build()
    }

    fun loginKeyBuild(): SocketProto.Model {
        return SocketProto.Model.newBuilder().setCmd(10000).build()
    }

    fun luckySpinWinRequest(nickname: String, winName: String, id: String): SocketProto.Model {
        // The builder itself is handed to `setUserRouletteRequest`; the protobuf builder overload
        // builds it when the payload is set.
        val builder = SocketProto.Model.newBuilder().getUserRouletteRequestBuilder().setNickname(nickname).setWinName(winName).setId(id)
        return SocketProto.Model.newBuilder().setCmd(97001).setUserRouletteRequest(builder).build()
    }

    fun openEndMicrophoneBuild(cmd: Int, anchorId: String): SocketProto.Model {
        // The cmd comes from the caller, so this one builder serves both opening and ending.
        // operatorIsAnchor is always false here.
        val openEndMicrophoneRequest = SocketProto.Model.newBuilder().getOpenEndMicrophoneRequestBuilder().setAnchorId(anchorId).setMemberId(UserConfig.memberId.toString()).setOperatorIsAnchor(false).build()
        return SocketProto.Model.newBuilder().setCmd(cmd).setOpenEndMicrophoneRequest(openEndMicrophoneRequest).build()
    }

    fun playerVoiceChatOverBuild(): SocketProto.Model {
        // It sends the current member id with operatorIsAnchor false, the same payload pattern as
        // `openEndMicrophoneBuild` but with a fixed cmd.
        val playerConnectionEndRequest = SocketProto.Model.newBuilder().getPlayerConnectionEndRequestBuilder().setOperatorIsAnchor(false).setMemberId(UserConfig.memberId.toString()).build()
        return SocketProto.Model.newBuilder().setCmd(91011).setPlayerConnectionEndRequest(playerConnectionEndRequest).build()
    }

    fun playerVoiceChatRequestBuild(): SocketProto.Model {
        return SocketProto.Model.newBuilder().setCmd(91001).setMemberCallRequest(SocketProto.Model.newBuilder().getMemberCallRequestBuilder().setMemberId(UserConfig.memberId.toString()).build()).build()
    }

    fun voiceChatListRequestBuild(): SocketProto.Model {
        // This reuses the generic string payload, carrying the current member id as text.
        val voiceChatListRequest = SocketProto.Model.newBuilder().getStringRequestBuilder().setRequest(UserConfig.memberId.toString()).build()
        return SocketProto.Model.newBuilder().setCmd(91009).setStringRequest(voiceChatListRequest).build()
    }
}
