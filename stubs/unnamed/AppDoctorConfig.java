// Stand-in for the maker's AppDoctor configuration, implemented by the application: the phenotype context its fixes read.
package unnamed;

public interface AppDoctorConfig {
  ActivityGate getPhenotypeContext();
}
