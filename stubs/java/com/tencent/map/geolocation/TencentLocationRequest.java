// Stand-in for the Tencent location SDK's com.tencent.map.geolocation.TencentLocationRequest: the
// app passes null (default request), so it has no settings.
package com.tencent.map.geolocation;

public class TencentLocationRequest {
}
