// Stand-in for the host platform's ECUCGeneratorLegacy (the host is not to be had): the generator
// that calls a legacy handler; it holds nothing here.
package lorlara.tresos.launcher2.generator;

public class ECUCGeneratorLegacy {
}
