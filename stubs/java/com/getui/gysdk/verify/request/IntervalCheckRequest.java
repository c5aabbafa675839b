// Stand-in for the GY SDK periodic gyuid check request (it carries no fields of its own).
package com.getui.gysdk.verify.request;

public class IntervalCheckRequest {
}
