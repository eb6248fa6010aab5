#!/usr/bin/env bash
# Self-signed certificate for the backend stand-in's hosts; server key in server.p12, trust anchor in truststore.p12.
# $1 = ${project.build.directory}   $2 = the test JVM's hosts file: each name it lists goes into the certificate
set -euo pipefail
D=$1/tls; HOSTS=$2; P=changeit
# made again when the hosts file changed since
[ "$D/truststore.p12" -nt "$HOSTS" ] && exit 0
rm -rf "$D"; mkdir -p "$D"
SAN=$(awk '!/^#/ { for (i = 2; i <= NF; i++) if (!seen[$i]++) print "dns:" $i }' "$HOSTS" | paste -sd, -)
keytool -genkeypair -noprompt -alias local -keyalg RSA -keysize 2048 -validity 3650 \
  -dname "CN=api.example" -ext "SAN=$SAN,ip:127.0.0.1" \
  -keystore "$D/server.p12" -storetype PKCS12 -storepass $P -keypass $P
keytool -exportcert -noprompt -alias local -keystore "$D/server.p12" -storepass $P -file "$D/local.crt"
keytool -importcert -noprompt -alias local -file "$D/local.crt" \
  -keystore "$D/truststore.p12" -storetype PKCS12 -storepass $P
