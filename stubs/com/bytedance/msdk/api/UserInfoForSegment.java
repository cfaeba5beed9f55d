// Stand-in for the mediation SDK's user segment info (com.bytedance.msdk.api.UserInfoForSegment).
package com.bytedance.msdk.api;

public class UserInfoForSegment {
}
