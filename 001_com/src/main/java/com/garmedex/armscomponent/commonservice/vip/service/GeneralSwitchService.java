// TEMP skeleton (clean helper, untracked)
package com.garmedex.armscomponent.commonservice.vip.service;

public class GeneralSwitchService {
}
