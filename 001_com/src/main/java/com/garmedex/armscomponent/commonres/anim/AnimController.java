// TEMP skeleton (clean helper, untracked)
package com.garmedex.armscomponent.commonres.anim;

public class AnimController {
}
