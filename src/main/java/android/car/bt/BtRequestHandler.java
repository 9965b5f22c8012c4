/*
 * Turns an incoming request, given as an action string and an optional Bundle of arguments, into a
 * call on the matching BtBaseRequest method, which a concrete subclass implements. dispatchRequest
 * switches on the BtDefine.BT_REQ_* strings, reads each command's arguments from ServiceDefine
 * keys and returns 0 on every path, including null and unrecognized actions, so its result says
 * nothing about success.
 */
package android.car.bt;

import android.car.define.ServiceDefine;
import android.os.Bundle;

public abstract class BtRequestHandler implements BtBaseRequest {
    /**
     * An action with no matching case falls out of the switch with no effect; connect and
     * disconnect accept a null Bundle, while the call, dtmf, name, pin, auto-answer, auto-connect,
     * remove-pair and firmware cases read args directly and need a non-null Bundle.
     */
    public int dispatchRequest(boolean connected, String action, Bundle args) {
        // A switch on a null String throws NullPointerException, so this early return has to come
        // first.
        if(action == null) {
            return 0;
        }

        switch (action) {
            case BtDefine.BT_REQ_CONNECT://addr name
                // Each argument falls back to null on its own, both when args is null and when a
                // key is absent.
                connect(args != null ? args.getString(ServiceDefine.ARG_ADDR) : null,
                        args != null ? args.getString(ServiceDefine.ARG_NAME) : null,
                        args != null ? args.getString(ServiceDefine.ARG_PASSWORD) : null);
                break;
            case BtDefine.BT_REQ_DISCONNECT://addr name
                disconnect(args != null ? args.getString(ServiceDefine.ARG_ADDR) : null,
                        args != null ? args.getString(ServiceDefine.ARG_NAME) : null);
                break;
            case BtDefine.BT_REQ_RESET:
                reset();
                break;

            case BtDefine.BT_REQ_ANSWER:
                answer();
                break;
            case BtDefine.BT_REQ_REJECT:
                reject();
                break;
            case BtDefine.BT_REQ_HANGUP:
                hangup();
                break;


            case BtDefine.BT_REQ_REJECT_OR_HANGUP:
                rejectOrHangup();
                break;
            case BtDefine.BT_REQ_FORCE_HANGUP:
                forceHangup();
                break;
            case BtDefine.BT_REQ_HANGUP_WAIT:
                hangupWait();
                break;
            case BtDefine.BT_REQ_ACCEPT_WAIT_HOLD_CUR:
                acceptWaitHoldCur();
                break;
            case BtDefine.BT_REQ_HANGUP_CUR_ACCEPT_HOLD:
                hangupCurAcceptHold();
                break;
            case BtDefine.BT_REQ_MERGE_TALKING:
                mergeTalking();
                break;
            case BtDefine.BT_REQ_REDIAL:
                redial();
                break;


            case BtDefine.BT_REQ_VOICE_SWITCH:
                voiceSwitch();
                break;
            case BtDefine.BT_REQ_VOICE_TO_PHONE:
                voiceToPhone();
                break;
            case BtDefine.BT_REQ_VOICE_TO_BT:
                voiceToBt();
                break;

            case BtDefine.BT_REQ_CALL:
                call(args.getString(ServiceDefine.ARG_NUMBER), args.getString(ServiceDefine.ARG_NAME));
                break;
            case BtDefine.BT_REQ_DTMF:
                // A missing key reads as 0, which gives DTMF_0; e.g. 11 gives DTMF_POUND, while 12
                // or a negative value makes fromInt return null, and that null reaches dtmf.
                dtmf(BtDefine.BtDTMF.fromInt(args.getInt(ServiceDefine.ARG_INT)));
                break;
            case BtDefine.BT_REQ_A2DP_PLAY_PAUSE:
                a2dpPlayPause();
                break;
            case BtDefine.BT_REQ_A2DP_FORCE_PLAY:
                a2dpForcePlay();
                break;
            case BtDefine.BT_REQ_A2DP_NEXT:
                a2dpNext();
                break;
            case BtDefine.BT_REQ_A2DP_PREV:
                a2dpPrev();
                break;
            case BtDefine.BT_REQ_A2DP_STOP:
                a2dpStop();
                break;
            case BtDefine.BT_REQ_SET_LOCAL_NAME:
                // The name and the pin share the generic ARG_STRING key; the action alone tells
                // them apart.
                setLocalName(args.getString(ServiceDefine.ARG_STRING));
                break;
            case BtDefine.BT_REQ_SET_PIN:
                setPin(args.getString(ServiceDefine.ARG_STRING));
                break;

            case BtDefine.BT_REQ_PHONEBOOK_START:
                phonebookStart();
                break;
            case BtDefine.BT_REQ_PHONEBOOK_STOP:
                phonebookStop();
                break;
            case BtDefine.BT_REQ_PHONEBOOK_REQUEST_IDLE:
                phonebookRequestIdle();
                break;
            case BtDefine.BT_REQ_SET_AUTO_ANSWER:
                // Any nonzero value turns the option on, e.g. 2 gives true; a missing key reads as
                // 0 and gives false.
                setAutoAnswer(args.getInt(ServiceDefine.ARG_INT, 0) != 0);
                break;
            case BtDefine.BT_REQ_SET_AUTO_CONNECT:
                setAutoConnect(args.getInt(ServiceDefine.ARG_INT, 0) != 0);
                break;
            case BtDefine.BT_REQ_START_FIND_PHONE:
                startFindPhone();
                break;
            case BtDefine.BT_REQ_STOP_FIND_PHONE:
                stopFindPhone();
                break;

            case BtDefine.BT_REQ_QUERY_PAIR_LIST:
                queryPairList();
                break;
            case BtDefine.BT_REQ_REMOVE_PAIR_DEVICE:
                // Both values come from the Bundle, so a missing name reaches the two-argument
                // removePairDevice as null.
                removePairDevice(args.getString(ServiceDefine.ARG_ADDR),args.getString(ServiceDefine.ARG_NAME));
                break;

            case BtDefine.BT_REQ_REQUEST_UPDATE_FIRMWARE:
                requestUpdateFirmware(args.getString(ServiceDefine.ARG_BT_UPDATE_PATH));
                break;
            case BtDefine.BT_REQ_DOWNLOAD_CALLLOG_OUT:
                downloadCalllogOut();
                break;
        }

        // Every handled action, like every unknown one, ends here with the same 0.
        return 0;
    }
}
