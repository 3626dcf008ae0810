/**
 * Plain holder of one line's name, status and call counts, all strings.
 */
public class FsLineOfSumSta{

String name;
String status;
String CountOfCallsSVCs;
String CountOfCallsPVCs;
String CountOfMaxSimuCalls;

}
